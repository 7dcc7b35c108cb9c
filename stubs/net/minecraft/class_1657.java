// Stand-in for Minecraft's PlayerEntity (intermediary class_1657), not the game's code: keeps what it is sent and
// its last death location.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_1657 extends class_1309 {
	public record Message(class_2561 text, boolean overlay) {
	}

	public final List<Message> messages = new ArrayList<>();
	private Optional<class_4208> lastDeathPos = Optional.empty();

	public class_1657(class_1937 world, double x, double y, double z) {
		super(world, x, y, z);
	}

	// sendMessage: overlay is the action bar, else chat
	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(new Message(message, overlay));
	}

	// getLastDeathPos
	public Optional<class_4208> method_43122() {
		return lastDeathPos;
	}

	// setLastDeathPos
	public void method_43120(Optional<class_4208> pos) {
		lastDeathPos = pos;
	}
}
