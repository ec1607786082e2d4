package com.example.catsndogs.parsing;

import java.util.ArrayList;

/**
 * Holds the polygons of one fixture; the list is null until setPolygonList is called.
 */
public class BodyFixture {
	
	private ArrayList<BodyPolygon>polygonList;

	/**
	 * @return the polygonList
	 */
	public ArrayList<BodyPolygon> getPolygonList() {
		return polygonList;
	}

	/**
	 * @param polygonList the polygonList to set
	 */
	public void setPolygonList(ArrayList<BodyPolygon> polygonList) {
		this.polygonList = polygonList;
	}

}
