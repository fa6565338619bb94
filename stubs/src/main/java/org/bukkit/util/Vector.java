// Stand-in for the Bukkit API: a direction or a velocity.
package org.bukkit.util;

public class Vector {

	private double x;
	private double y;
	private double z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/** Scales this vector and returns it. */
	public Vector multiply(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	@Override
	public String toString() {
		return format(x) + ", " + format(y) + ", " + format(z);
	}

	/** Two decimals at most, and no negative zero. */
	public static String format(double value) {
		return String.valueOf(Math.round(value * 100) / 100.0 + 0.0);
	}
}
