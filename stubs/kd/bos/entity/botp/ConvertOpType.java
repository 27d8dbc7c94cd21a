package kd.bos.entity.botp;

/**
 * Stand-in for the host platform: how a conversion runs.
 */
public enum ConvertOpType {
	Push
}
