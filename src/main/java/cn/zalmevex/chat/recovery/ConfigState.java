/*
 * Holds a mutable set of buffers, indices, timestamps, flags and two state objects that other code
 * reads and writes through plain getters and setters or directly, since every field is public. No
 * accessor checks, copies or derives anything; each one stores or returns its field as it is. Only
 * the constructor holds logic, giving caseIndex a starting value of -1.
 */
package cn.zalmevex.chat.recovery;

import java.util.ArrayList;

public class ConfigState
{
    /**
     * Arrays here are shared by reference: the getters hand back the same array, so a caller
     * writing into it changes this object's contents too.
     */
    public char[] charBuffer;
    /**
     * Raw ArrayList, so element types are not checked and readers must cast what they take out.
     */
    public ArrayList itemList;
    public KeyState keyState;
    public RecordState recordState;
    public byte[] byteBuffer;
    public byte[] thisBuffer;
    public byte[] forBuffer;
    /**
     * Read and written only through getCatchIndex and setCatchIndex.
     */
    public int caseIndex;
    public int elseIndex;
    public int doIndex;
    public int gotoIndex;
    public int intIndex;
    public String longName;
    public long charTime;
    public long tryTime;
    public long caseTime;
    public long voidTime;
    public boolean breakFlag;
    public boolean shortFlag;
    public boolean throwFlag;
    public boolean superFlag;
    public int ifIndex;
    public int newIndex;

    /**
     * Only caseIndex leaves Java's default here, so a new instance reports -1 from getCatchIndex.
     * tryTime, charTime and superFlag are set to the 0 and false they would hold anyway, and other
     * fields stay null, 0 or false until set.
     */
    public ConfigState()
    {
        this.tryTime = 0;
        this.charTime = 0;
        this.caseIndex = -1;
        this.superFlag = false;
    }

    public char[] getCharBuffer()
    {
        // Returns the live array, not a copy; it is null until setCharBuffer or a direct field
        // write supplies one.
        return this.charBuffer;
    }

    public void setIfIndex(int IfIndex)
    {
        this.ifIndex = IfIndex;
    }

    public byte[] getThisBuffer()
    {
        return this.thisBuffer;
    }

    public int getDoIndex()
    {
        return this.doIndex;
    }

    public int getGotoIndex()
    {
        return this.gotoIndex;
    }

    public long getCharTime()
    {
        return this.charTime;
    }

    public int getIfIndex()
    {
        return this.ifIndex;
    }

    public void setIntIndex(int intIndex)
    {
        this.intIndex = intIndex;
    }

    public String getLongName()
    {
        return this.longName;
    }

    public KeyState getKeyState()
    {
        return this.keyState;
    }

    public boolean isShortFlag()
    {
        return this.shortFlag;
    }

    public void setForBuffer(byte[] forBuffer)
    {
        this.forBuffer = forBuffer;
    }

    public int getElseIndex()
    {
        return this.elseIndex;
    }

    public void setTryTime(long tryTime)
    {
        this.tryTime = tryTime;
    }

    public long getTryTime()
    {
        return this.tryTime;
    }

    public byte[] getForBuffer()
    {
        return this.forBuffer;
    }

    public void setNewIndex(int newIndex)
    {
        this.newIndex = newIndex;
    }

    public boolean isBreakFlag()
    {
        return this.breakFlag;
    }

    public boolean isThrowFlag()
    {
        return this.throwFlag;
    }

    public int getNewIndex()
    {
        return this.newIndex;
    }

    public boolean isSuperFlag()
    {
        return this.superFlag;
    }

    public void setDoIndex(int doIndex)
    {
        this.doIndex = doIndex;
    }

    public long getVoidTime()
    {
        return this.voidTime;
    }

    /**
     * Returns the same list instance, so adding to it changes this state.
     */
    public ArrayList getItemList()
    {
        return this.itemList;
    }

    public void setCaseTime(long caseTime)
    {
        this.caseTime = caseTime;
    }

    public int getIntIndex()
    {
        return this.intIndex;
    }

    public long getCaseTime()
    {
        return this.caseTime;
    }

    public void setCharTime(long charTime)
    {
        this.charTime = charTime;
    }

    public byte[] getByteBuffer()
    {
        return this.byteBuffer;
    }

    /**
     * Reads caseIndex; a freshly constructed object returns -1 here.
     */
    public int getCatchIndex()
    {
        return this.caseIndex;
    }

    public void setLongName(String longName)
    {
        this.longName = longName;
    }

    public void setGotoIndex(int gotoIndex)
    {
        this.gotoIndex = gotoIndex;
    }

    public void setThisBuffer(byte[] thisBuffer)
    {
        this.thisBuffer = thisBuffer;
    }

    public void setElseIndex(int elseIndex)
    {
        this.elseIndex = elseIndex;
    }

    public void setByteBuffer(byte[] byteBuffer)
    {
        this.byteBuffer = byteBuffer;
    }

    public void setVoidTime(long voiceTime)
    {
        this.voidTime = voiceTime;
    }

    public void setBreakFlag(boolean breakFlag)
    {
        this.breakFlag = breakFlag;
    }

    public void setSuperFlag(boolean superFlag)
    {
        this.superFlag = superFlag;
    }

    public void setCharBuffer(char[] charBuffer)
    {
        this.charBuffer = charBuffer;
    }

    public void setThrowFlag(boolean throwFlag)
    {
        this.throwFlag = throwFlag;
    }

    public void setCatchIndex(int catchIndex)
    {
        this.caseIndex = catchIndex;
    }

    public void setItemList(ArrayList itemList)
    {
        this.itemList = itemList;
    }

    public void setShortFlag(boolean shortFlag)
    {
        this.shortFlag = shortFlag;
    }

    public void setKeyState(KeyState keyState)
    {
        this.keyState = keyState;
    }

    public RecordState getRecordState()
    {
        return this.recordState;
    }

    /**
     * Stores the reference without checks; null is accepted and getRecordState later returns it.
     */
    public void setRecordState(RecordState state)
    {
        this.recordState = state;
    }
}
