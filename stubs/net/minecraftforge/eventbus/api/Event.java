// Stand-in for Forge's Event: not Forge's code.
package net.minecraftforge.eventbus.api;

/**
 * Empty, unlike Forge's Event, which supports cancellation.
 */
public class Event {
}
