/*
 * Static wrappers over android.media.MediaDescription and its Builder. Every object is passed and
 * returned as a plain Object and cast inside, so passing any other type throws ClassCastException.
 * A description is built by calling BuilderCompat.newBuilder, then the setters on that same
 * object, then build2; the getters then read fields back, and writeToParcel2 and fromParcel move a
 * description to and from a Parcel.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.RequiresApi;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

/**
 * android.media.MediaDescription 类的助手。
 */

@RequiresApi(21)
public class MediaDescriptionCompat {
     /**
      * Each getter forwards one accessor call unchanged, so any null returned by MediaDescription
      * reaches the caller.
      */
     public static CharSequence getTitle2(Object description) {
        return ((MediaDescription) description).getTitle();
    }
     public static CharSequence getDescription2(Object description) {
        return ((MediaDescription) description).getDescription();
    }
     public static Bitmap getIconBitmap2(Object description) {
        return ((MediaDescription) description).getIconBitmap();
    }
     public static Bundle getExtras2(Object description) {
        return ((MediaDescription) description).getExtras();
    }
     public static Uri getIconUri2(Object description) {
        return ((MediaDescription) description).getIconUri();
    }

     public static String getMediaId2(Object description) {
        return ((MediaDescription) description).getMediaId();
    }

     public static CharSequence getSubtitle2(Object description) {
        return ((MediaDescription) description).getSubtitle();
    }

     /**
      * Writes the description into dest with the given flags.
      */
     public static void writeToParcel2(Object description, Parcel dest, int flags) {
        ((MediaDescription) description).writeToParcel(dest, flags);
    }
     /**
      * Reads a description back through MediaDescription.CREATOR and returns it untyped.
      */
     public static Object fromParcel(Parcel in) {
        return MediaDescription.CREATOR.createFromParcel(in);
    }

    /**
     * The builder's setters change the builder in place and discard the value
     * MediaDescription.Builder returns.
     */
    public static class BuilderCompat {
         /**
          * Returns a fresh, empty MediaDescription.Builder as Object; later setter calls must be
          * given this object.
          */
         public static Object newBuilder() {
            return new MediaDescription.Builder();
        }

         public static void setTitle2(Object builderObj, CharSequence title) {
            ((MediaDescription.Builder) builderObj).setTitle(title);
        }

         public static void setSubtitle2(Object builderObj, CharSequence subtitle) {
            ((MediaDescription.Builder) builderObj).setSubtitle(subtitle);

        }
         public static void setMediaId2(Object builderObj, String mediaId) {
            ((MediaDescription.Builder) builderObj).setMediaId(mediaId);
        }
         public static void setDescription2(Object builderObj, CharSequence description) {
            ((MediaDescription.Builder) builderObj).setDescription(description);
        }
         public static void setIconBitmap2(Object builderObj, Bitmap icon) {
            ((MediaDescription.Builder) builderObj).setIconBitmap(icon);
        }
         public static void setIconUri2(Object builderObj, Uri iconUri) {
            ((MediaDescription.Builder) builderObj).setIconUri(iconUri);
        }
         public static void setExtras2(Object This, Bundle extras) {
            ((MediaDescription.Builder) This).setExtras(extras);
        }
         /**
          * Builds the description from whatever setters have been called so far.
          */
         public static Object build2(Object This) {
            return ((MediaDescription.Builder) This).build();
        }
    }
}
