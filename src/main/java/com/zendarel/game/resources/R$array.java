package com.zendarel.game.resources;

/**
 * Array IDs use type byte 0x0B. nd_gcsdk_operation_tips is entry 0, since 2131427328 = 0x7F0B0000.
 */
public final class R$array {
	public static final int game_cards_array = 2131427329;
	public static final int game_cards_array_codes = 2131427330;
	public static final int nd_gcsdk_operation_tips = 2131427328;
}
