// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler
// generates in each app (no artifact serves it). The data-binding mappers (the app's generated
// DataBinderMapperImpl and the libraries' ones) name it; with no binding adapters of the app's own
// it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
