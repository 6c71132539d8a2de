// Stand-in for ClassGemCore's GemPassive: a passive and the gem items it belongs to.
package com.talvevio.classgemcore.passive;

public interface GemPassive {

    String getGemId();

    boolean appliesTo(String itemId);
}
