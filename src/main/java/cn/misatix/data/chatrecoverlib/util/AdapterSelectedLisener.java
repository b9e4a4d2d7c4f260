/*
 * Declares one callback that hands its implementer an int type value when invoked.
 */
package cn.misatix.data.chatrecoverlib.util;

public interface AdapterSelectedLisener {

    void onAdapterSelected(int type);

}
