/*
 * Shared BigInteger values for zero, one, two, three, four and eight, available to any class that
 * implements or references this interface.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

/**
 * BigInteger 常量
 */
public interface BigIntegerConstants {
	BigInteger ZERO = BigInteger.valueOf(0);

	BigInteger ONE = BigInteger.valueOf(1);

	BigInteger TWO = BigInteger.valueOf(2);

	BigInteger THREE = BigInteger.valueOf(3);

	BigInteger FOUR = BigInteger.valueOf(4);

	BigInteger EIGHT = BigInteger.valueOf(8);
}
