// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler of the
// Android Gradle build generates for each app. This app declares no binding adapters that need an
// instance, so it is the empty interface that compiler would write.
package androidx.databinding;

public interface DataBindingComponent {
}
