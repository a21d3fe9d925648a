// Stand-in for the data-binding compiler's generated androidx.databinding.DataBinderMapperImpl, which
// DataBindingUtil instantiates: it hands every lookup on to the app's com.zenvara.tennis.DataBinderMapperImpl
// (and, through its dependencies, to the library mappers).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Named rather than instantiated here: MergedDataBinderMapper loads it on the first lookup. It
    // takes the feature's package and appends ".DataBinderMapperImpl" itself.
    addMapper("com.zenvara.tennis");
  }
}
