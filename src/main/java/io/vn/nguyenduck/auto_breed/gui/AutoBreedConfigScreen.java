/*
 * Settings screen that edits the shared config object. A toggle button flips enabled on the config
 * at once, and three text fields for base delay, random delay and range only admit digits and dots
 * as they are typed. Done or Enter parses the fields, clamps them to fixed ranges, saves to disk
 * and returns to the parent screen. Labels are centred text widgets placed 15 pixels above their
 * fields.
 */
package io.vn.nguyenduck.auto_breed.gui;

import com.mojang.blaze3d.platform.InputConstants;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.config.AutoBreedConfig;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.joml.Vector2i;

public class AutoBreedConfigScreen extends Screen {

    private static final int FIELD_WIDTH = 150;
    private static final int FIELD_HEIGHT = 20;
    private static final int BUTTON_WIDTH = 200;
    private static final int VERTICAL_SPACING = 30;

    private final Screen parent;
    private final AutoBreedConfig config;

    private Button enabledButton;
    private EditBox baseDelayField;
    private EditBox randomDelayField;
    private EditBox breedRangeField;

    public AutoBreedConfigScreen(Screen parent) {
        super(Component.translatable("screen.auto_breed.config.title"));
        this.parent = parent;
        this.config = AutoBreedClient.CONFIG;
    }

    private MutableComponent getStatusComponent(boolean enabled) {
        return Component.translatable(
                enabled ? "options.auto_breed.enabled" : "options.auto_breed.disabled"
        );
    }

    private Button createButton(Vector2i start, Vector2i size, Component component, Button.OnPress callback) {
        return Button.builder(component, callback)
                .pos(start.x, start.y)
                .size(size.x, size.y)
                .build();
    }

    /**
     * The widget's x is shifted left by half the rendered text width, so the text centres on
     * start.x.
     */
    private StringWidget createCenterStringWidget(Vector2i start, Component component) {
        int width = this.font.width(component.getVisualOrderText());
        return new StringWidget(
                start.x - width / 2,
                start.y,
                width,
                this.font.lineHeight,
                component,
                this.font
        );
    }

    @Override
    protected void init() {
        int centerX = width / 2;
        // Each row is 50 pixels below the last (30 spacing plus 20 height); with a height of 280
        // the toggle sits at y 40 and the fields at 90, 140 and 190.
        int startY = height / 7;

        enabledButton = createButton(
                new Vector2i(centerX - FIELD_WIDTH / 2, startY),
                new Vector2i(FIELD_WIDTH, FIELD_HEIGHT),
                getStatusComponent(config.enabled),
                btn -> toggleEnabled()
        );

        int currentY = startY + VERTICAL_SPACING + FIELD_HEIGHT;
        // charTyped tests one character at a time, so this pattern only admits a single digit;
        // field length is not limited by it.
        baseDelayField = createNumberField(centerX, currentY, "^\\d{0,3}$");
        baseDelayField.setValue(String.valueOf(config.baseDelayTicks));
        currentY += VERTICAL_SPACING + FIELD_HEIGHT;

        randomDelayField = createNumberField(centerX, currentY, "^\\d{0,3}$");
        randomDelayField.setValue(String.valueOf(config.randomDelayTicks));
        currentY += VERTICAL_SPACING + FIELD_HEIGHT;

        // setValue bypasses charTyped, so the stored range, such as 3.5, shows even though the dot
        // is not in this pattern.
        breedRangeField = createNumberField(centerX, currentY, "^$|^[0-9](\\.\\d{0,2})?$");
        breedRangeField.setValue(String.valueOf(config.breedRange));

        Button doneButton = createButton(
                new Vector2i(centerX - FIELD_WIDTH / 2, height - FIELD_HEIGHT - 7),
                new Vector2i(FIELD_WIDTH, FIELD_HEIGHT),
                CommonComponents.GUI_DONE,
                btn -> saveAndClose()
        );

        addRenderableWidget(enabledButton);
        addRenderableWidget(baseDelayField);
        addRenderableWidget(createCenterStringWidget(
                new Vector2i(centerX, baseDelayField.getY() - 15),
                Component.translatable("options.auto_breed.delay.base")
        ));
        addRenderableWidget(randomDelayField);
        addRenderableWidget(createCenterStringWidget(
                new Vector2i(centerX, randomDelayField.getY() - 15),
                Component.translatable("options.auto_breed.delay.random")
        ));
        addRenderableWidget(breedRangeField);
        addRenderableWidget(createCenterStringWidget(
                new Vector2i(centerX, breedRangeField.getY() - 15),
                Component.translatable("options.auto_breed.range")
        ));
        addRenderableWidget(doneButton);
    }

    private EditBox createNumberField(int centerX, int y, String filterPattern) {
        return new EditBox(font, centerX - FIELD_WIDTH / 2, y, FIELD_WIDTH, FIELD_HEIGHT, Component.empty()) {
            @Override
            public boolean charTyped(char codePoint, int modifiers) {
                // The override lets a dot through for every field; a character that fails returns
                // false and never reaches the parent, so it is not inserted.
                return (String.valueOf(codePoint).matches(filterPattern) || codePoint == '.') &&
                        super.charTyped(codePoint, modifiers);
            }
        };
    }

    private void toggleEnabled() {
        // The toggle changes the live config immediately, but only saveAndClose writes it to disk.
        config.enabled = !config.enabled;
        enabledButton.setMessage(getStatusComponent(config.enabled));
    }

    private void saveAndClose() {
        try {
            // Clamping keeps the base delay at 1 to 100, the random delay at 0 to 100 and the
            // range at 1.0 to 9.99, so typing 250 stores 100 and an empty field keeps the current
            // value.
            config.baseDelayTicks = parseIntSafe(baseDelayField.getValue(), config.baseDelayTicks, 1, 100);
            config.randomDelayTicks = parseIntSafe(randomDelayField.getValue(), config.randomDelayTicks, 0, 100);
            config.breedRange = parseDoubleSafe(breedRangeField.getValue(), config.breedRange, 1.0, 9.99);

            // Saving comes after all three assignments, so the file gets the new values, and
            // disabling here also empties the feed queue.
            config.save();
            onClose();
        } catch (NumberFormatException e) {
            AutoBreedClient.LOGGER.warn("Invalid input in config field", e);
        }
    }

    private int parseIntSafe(String value, int defaultValue, int min, int max) {
        if (value == null || value.trim().isEmpty()) return defaultValue;
        try {
            // Text that parseInt rejects, such as "5.", falls back to the current setting.
            int parsed = Integer.parseInt(value);
            return Math.max(min, Math.min(max, parsed));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private double parseDoubleSafe(String value, double defaultValue, double min, double max) {
        if (value == null || value.trim().isEmpty()) return defaultValue;
        try {
            // parseDouble accepts forms like "3." or ".5"; the latter becomes 0.5 and is then
            // raised to the minimum of 1.0.
            double parsed = Double.parseDouble(value);
            return Math.max(min, Math.min(max, parsed));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public void onClose() {
        if (this.minecraft != null) {
            this.minecraft.setScreen(parent);
        }
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Enter saves even while a text field has focus; every other key goes to the default
        // screen handling.
        if (keyCode == InputConstants.KEY_RETURN) {
            saveAndClose();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }
}
