/*
 * Mutable holder of nine string fields and a string map, with getters and setters. The getters for
 * fields four, six, seven and eight pass the value through StringHelper.nullToEmpty, and
 * getValueMap substitutes an empty HashMap when no map is set; the remaining getters return the
 * field as stored, which may be null.
 */
package cn.zalmevex.chat.recovery;

import java.util.HashMap;
import java.util.Map;

public class ValueHolder {
	/**
	 * The fields are public, so they can change without going through the setters.
	 */
	public String valueOne;
	public String valueTwo;
	public String valueThree;
	public String valueFour;
	public String valueFive;
	public String valueSix;
	public String valueSeven;
	public String valueEight;
	public String valueNine;
	public Map<String,String> valueMap;

	public String getValueNine() {
		return valueNine;
	}

	public void setValueOne(String valueOne) {
		this.valueOne = valueOne;
	}

	public String getValueOne() {
		return valueOne;
	}

	public void setValueTwo(String valueTwo) {
		this.valueTwo = valueTwo;
	}

	public String getValueTwo() {
		return valueTwo;
	}

	public void setValueThree(String valueThree) {
		this.valueThree = valueThree;
	}

	public String getValueFive() {
		return valueFive;
	}

	public void setValueFive(String valueFive) {
		this.valueFive = valueFive;
	}

	public void setValueMap(Map<String, String> valueMap) {
		this.valueMap = valueMap;
	}

	public String getValueThree() {
		return valueThree;
	}

	public String getValueSeven() {
		return StringHelper.nullToEmpty(valueSeven);
	}

	public void setValueSeven(String valueSeven) {
		this.valueSeven = valueSeven;
	}

	public String getValueFour() {
		return StringHelper.nullToEmpty(valueFour);
	}

	public void setValueFour(String valueFour) {
		this.valueFour = valueFour;
	}

	public String getValueSix() {
		return StringHelper.nullToEmpty(valueSix);
	}

	public void setValueSix(String valueSix) {
		this.valueSix = valueSix;
	}

	public String getValueEight() {
		return StringHelper.nullToEmpty(valueEight);
	}

	public void setValueEight(String valueEight) {
		this.valueEight = valueEight;
	}

	public Map<String,String> getValueMap() {
		// The substitute map is not stored, so while valueMap is null each call returns a
		// different map and entries put into it are lost.
		return valueMap==null?new HashMap<>():valueMap;
	}

	public void setValueNine(String valueNine) {
		this.valueNine = valueNine;
	}
}
