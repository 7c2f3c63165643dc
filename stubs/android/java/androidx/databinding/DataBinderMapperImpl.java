// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler of the
// Android Gradle build generates for each app and DataBindingUtil loads: it registers the app's own
// mapper, fenretia.in.DataBinderMapperImpl (which adds the base adapters' mapper itself).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new fenretia.in.DataBinderMapperImpl());
    }
}
