/*
 * Holds a name paired with a Fragment; toString prints both under the label ModelFVP.
 */
package cn.zalmevex.chat.recovery

import androidx.fragment.app.Fragment

data class FragmentModel(var name:String,var fragment: Fragment) {
    override fun toString(): String {
        return "ModelFVP(name=$name, fragment=$fragment)"
    }
}
