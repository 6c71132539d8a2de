// Stand-in for ClassGemCore's GemVisualState: the colour state of each gem's square on the overlay.
package com.talvevio.classgemcore.client.overlay;

import java.util.HashMap;
import java.util.Map;

public class GemVisualState {

    public enum State {
        ACTIVE, COOLDOWN, INACTIVE
    }

    private static final Map<String, State> STATES = new HashMap<>();

    public static void setState(String gemId, State state) {
        STATES.put(gemId, state);
    }

    /** The gem's state, or null while none was set. */
    public static State getState(String gemId) {
        return STATES.get(gemId);
    }
}
