// Stand-in for Lottie's path content (app.shape.PathContent): a content that gives a path.
package app.shape;

import android.graphics.Path;

public interface PathContent extends Content {
    Path getPath();
}
