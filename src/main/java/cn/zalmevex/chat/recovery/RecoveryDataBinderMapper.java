/*
 * A data binding mapper whose tables start with no layouts of its own. bindingFlags and idLookup
 * are empty, so both getDataBinder overloads return null, getLayoutId returns 0 for any tag, and
 * convertBrIdToString knows only id 0 as "_all". collectDependencies passes lookups on to the
 * library's base adapters mapper.
 */
package cn.zalmevex.chat.recovery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecoveryDataBinderMapper extends DataBinderMapper {

  public static final SparseIntArray bindingFlags = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered layout, so the tag check applies only to
    // flagged layouts, and null is returned either way.
    int localDataBindingFlag = bindingFlags.get(layoutId);
    if (localDataBindingFlag > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Returning early avoids indexing views[0] on a null or empty array.
    if (views == null || views.length == 0) {
        return null;
    }
    int localDataBindingFlag = bindingFlags.get(layoutId);
    if (localDataBindingFlag > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    return null;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> idLookup = new HashMap<String, Integer>(0);
  }

  public static class LayoutNameLookup {
    public static final SparseArray<String> keyLookup = new SparseArray<String>(1);

    static {
      keyLookup.put(0, "_all");
    }
  }


  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idLookup.get(tag);
    // The null check avoids an unboxing exception when the tag is unknown.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int layoutId) {
    // SparseArray.get returns null for any id other than 0.
    return LayoutNameLookup.keyLookup.get(layoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }
}
