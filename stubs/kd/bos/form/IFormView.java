package kd.bos.form;

import kd.bos.entity.datamodel.IBillModel;

/**
 * Stand-in for the host platform: a form that the form engine hands to a plug-in.
 */
public interface IFormView {

	IBillModel getModel();

	Object getControl(String key);
}
