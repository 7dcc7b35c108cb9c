// Stand-in for Minecraft's SoundEvents (intermediary class_3417), not the game's code: the sounds the mod names.
package net.minecraft;

public class class_3417 {
	public static final class_3414 field_14802 = new class_3414(), field_14716 = new class_3414(), field_14669 = new class_3414(),
			field_15102 = new class_3414(), field_14991 = new class_3414(), field_14931 = new class_3414(),
			field_14709 = new class_3414(), field_14816 = new class_3414(), field_19197 = new class_3414(),
			field_14550 = new class_3414(), field_14981 = new class_3414(), field_14833 = new class_3414(),
			field_14792 = new class_3414(), field_15163 = new class_3414(), field_14879 = new class_3414(),
			field_14688 = new class_3414(), field_14865 = new class_3414();
}
