/*
 * Abstract base for a contextual action bar mode: subclasses supply the title, subtitle, menu,
 * inflater and custom view, and finish or invalidate the mode. The base class itself stores only a
 * free-form tag and a selected flag, each behind a plain getter and setter. The nested Callback
 * receives the mode's create, prepare, item-click and destroy events.
 */
package cn.zalmevex.chat.recovery;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.RestrictTo;

public abstract class ActionMode {
   public Object tag;
   public boolean selected;

   public abstract void invalidate();

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
   public boolean isUiAvailable() {
      return true;
   }

   public abstract void setTitle(CharSequence title);

   public abstract void finish();

   public abstract Menu getMenu();

   public abstract CharSequence getTitle();

   public abstract CharSequence getSubtitle();

   public abstract MenuInflater getMenuInflater();

   public abstract void setSubtitle(CharSequence subtitle);

   public abstract void setTitleRes(int resId);

   public abstract void setCustomView(View view);

   public abstract View getCustomView();

   public abstract void setSubtitleRes(int resId);


   /**
    * Defaults to false; a subclass overrides this when its title may be left out.
    */
   public boolean isTitleOptional() {
      return false;
   }

   public void setTag(Object tag) {
      this.tag = tag;
   }

   public Object getTag() {
      return tag;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public boolean getSelected() {
      return selected;
   }

   public interface Callback {
      void onDestroyActionMode(ActionMode mode);

      boolean onCreateActionMode(ActionMode mode, Menu menu);

      boolean onPrepareActionMode(ActionMode mode, Menu menu);

      boolean onActionItemClicked(ActionMode mode, MenuItem item);
   }
}
