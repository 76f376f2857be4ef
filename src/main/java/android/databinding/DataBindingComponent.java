package android.databinding;

/**
 * The component interface the data binding compiler would generate. No binding adapter of the app
 * needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
