/*
 * Iterates over request parameter values: each name from the wrapped iterator is looked up through
 * ParameterHashModel.getRequest(owner), and hasNext follows that iterator. remove is unsupported.
 */
package cn.zalmevex.chat.recovery;

import java.util.Iterator;

public class ParameterIterator implements Iterator {

	public final ParameterHashModel owner;
	public final Iterator parameterNames;
	
	public ParameterIterator(ParameterHashModel owner, Iterator parameterNames) {
		this.owner = owner;
		this.parameterNames = parameterNames;
	}

	@Override
	public boolean hasNext() {
		return parameterNames.hasNext();
	}

	@Override
	public Object next() {
		return ParameterHashModel.getRequest(owner).getParameter((String) parameterNames.next());
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
