// Stands in for the Cocos2d-x engine's JS bridge: keeps, a line each in order, what the engine would evaluate.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static final StringBuilder evaluated = new StringBuilder();

    public static void evalString(String value) {
        evaluated.append(value).append('\n');
    }
}
