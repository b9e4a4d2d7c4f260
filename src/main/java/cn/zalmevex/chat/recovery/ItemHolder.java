package cn.zalmevex.chat.recovery;

/**
 * The index is -1 and the items are null until the setters run.
 */
public class ItemHolder implements CommonMarker {

    public EcPoint[] items=null;
    public int index=-1;


    public void setIndex(int index){
        this.index=index;
    }

    public void setItems(EcPoint[] items){
        this.items=items;
    }

    public EcPoint[] getItems(){
        return items;
    }

    public int getIndex(){
        return index;
    }

}
