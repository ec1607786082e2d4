package com.example.catsndogs.parsing;

import java.util.ArrayList;

/**
 * A named body made of fixtures; both fields stay null until their setters run.
 */
public class BodyObject {
	private String name;
	private ArrayList<BodyFixture>fixtureList;
	/**
	 * @return the fixtureList
	 */
	public ArrayList<BodyFixture> getFixtureList() {
		return fixtureList;
	}
	/**
	 * @param fixtureList the fixtureList to set
	 */
	public void setFixtureList(ArrayList<BodyFixture> fixtureList) {
		this.fixtureList = fixtureList;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
}
