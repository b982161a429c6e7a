// Stand-in for Lottie's content (app.shape.Content, as the app's shape contents name it): a piece
// of a shape layer, told which contents come before and after it.
package app.shape;

import java.util.List;

public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
