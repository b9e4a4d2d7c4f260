package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

/**
 * Adds a single splitting method on top of ResultSource.
 */
public interface BigIntegerSplitter extends ResultSource {

	/*
	 * Splits a BigInteger into individual parts.
	 */
	BigInteger[] toArrayParts(BigInteger value);

}
