// Stand-in for Forge's ForgeConfigSpec: a config made by its Builder; with no config file here,
// each value keeps its default until it is set.
package net.minecraftforge.common;

public class ForgeConfigSpec {

    public static class Builder {

        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(defaultValue);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public Boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
