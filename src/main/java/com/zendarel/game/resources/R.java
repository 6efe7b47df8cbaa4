package com.zendarel.game.resources;

public final class R {
}
