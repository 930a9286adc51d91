// Stands in for Bukkit's Location: a point in the one world of the console.
package org.bukkit;

public class Location {
  private final double x;
  private final double y;
  private final double z;

  public Location(final double _x, final double _y, final double _z) {
    this.x = _x;
    this.y = _y;
    this.z = _z;
  }

  public double distanceSquared(Location other) {
    return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
  }

  @Override
  public String toString() {
    return x + " " + y + " " + z;
  }
}
