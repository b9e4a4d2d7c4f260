/*
 * Holds an array of EC points and an index, both changed only through setters. The index starts at
 * -1 and the array at null until set.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPoint;

public class ItemHolder implements CommonMarker {

    public ECPoint[] items=null;
    public int index=-1;


    public void setIndex(int index){
        this.index=index;
    }

    public void setItems(ECPoint[] items){
        this.items=items;
    }

    public ECPoint[] getItems(){
        return items;
    }

    public int getIndex(){
        return index;
    }

}
