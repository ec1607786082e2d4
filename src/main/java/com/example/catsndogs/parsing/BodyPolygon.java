package com.example.catsndogs.parsing;

import java.util.ArrayList;

/**
 * One polygon as an ordered vertex list, stored by reference as given.
 */
public class BodyPolygon {
	private ArrayList<BodyVertex>vertexList;

	/**
	 * @return the vertexList
	 */
	public ArrayList<BodyVertex> getVertexList() {
		return vertexList;
	}

	/**
	 * @param vertexList the vertexList to set
	 */
	public void setVertexList(ArrayList<BodyVertex> vertexList) {
		this.vertexList = vertexList;
	}
}
