// Stand-in for the engine (AndEngine GLES1): how the render view is sized.
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
