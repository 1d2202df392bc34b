/*
 * Stand-in for androidx.databinding.InverseBindingListener of the data-binding runtime (not
 * served). A two-way binding hands one of these to an adapter; the adapter calls onChange when the
 * user changed the view's value, and the binding then writes that value back into its model.
 */
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
