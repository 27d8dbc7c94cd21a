package kd.bos.servicehelper.operation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Stand-in for the host platform: its database, kept in memory. Objects are stored per entity
 * under their id, in the order saved; saving an id again replaces the object.
 */
public class SaveServiceHelper {

	private static final Map<String, Map<Object, DynamicObject>> STORE = new LinkedHashMap<>();

	public static void save(DynamicObject[] dataEntities) {
		for (DynamicObject dataEntity : dataEntities) {
			STORE.computeIfAbsent(dataEntity.getEntityName(), name -> new LinkedHashMap<>())
					.put(dataEntity.getPkValue(), dataEntity);
		}
	}

	/**
	 * The saved objects of one entity, or of every entity when the name is null.
	 */
	public static List<DynamicObject> saved(String entityName) {
		List<DynamicObject> objects = new ArrayList<>();
		for (Map.Entry<String, Map<Object, DynamicObject>> entity : STORE.entrySet()) {
			if (entityName == null || entityName.equals(entity.getKey())) {
				objects.addAll(entity.getValue().values());
			}
		}
		return objects;
	}
}
