/*
 * Abstract base declaring a no-argument match test and a visitor dispatch that may throw
 * XPathException.
 */
package cn.zalmevex.chat.recovery;

import com.hp.hpl.sparta.xpath.XPathException;

public abstract class Pattern 
{

public abstract boolean matches();

public abstract void applyTo(Visitor v) throws XPathException;

}
