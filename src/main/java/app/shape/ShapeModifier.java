/*
 * Contract for content that takes a shape and returns the shape to use in its place.
 */
package app.shape;

public interface ShapeModifier extends Content {
    g6.n_2 modifyShape(g6.n_2 shape);
}
