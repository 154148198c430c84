package androidx.databinding;

/**
 * Written by hand in the form the data-binding compiler gives it: every binding adapter of the
 * app is static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
