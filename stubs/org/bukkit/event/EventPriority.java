// Stand-in of the Paper server API.
package org.bukkit.event;

public enum EventPriority { LOWEST, NORMAL }
