package kd.bos.bill;

import kd.bos.form.IFormView;

/**
 * Stand-in for the host platform: the form of one bill.
 */
public interface IBillView extends IFormView {
}
