package cn.zalmevex.chat.recovery;

import android.view.LayoutInflater;

/**
 * An inflater factory that can make the factory to install on a given inflater.
 */
public interface InflaterFactory extends LayoutInflater.Factory2 {
    LayoutInflater.Factory2 createFactory(LayoutInflater inflater);
}
