/*
 * The app's data-binding component: a marker interface that the data-binding compiler normally
 * generates into the app (not into the runtime library, which only compiles against it). It sits
 * here with the other generated-style binding classes. No binding adapter of this app needs an
 * instance, so it declares nothing and DataBindingUtil.getDefaultComponent returns null.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
