package com.example.catsndogs.parsing;

/**
 * One vertex of a BodyPolygon; nothing in the game reads its members yet.
 */
public class BodyVertex {

}
