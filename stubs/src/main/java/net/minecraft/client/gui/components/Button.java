// Stand-in for Minecraft's Button: pressing it runs its OnPress.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int y;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder pos(int x, int y) {
            this.y = y;
            return this;
        }

        /**
         * This stub ignores the size, unlike Minecraft's Builder, which sets the button's width
         * and height.
         */
        public Builder size(int width, int height) {
            return this;
        }

        public Button build() {
            return new Button(0, y, 0, 0, message, onPress);
        }
    }
}
