// Stand-in for the Bukkit API (see README): a mutable 3D vector.
package org.bukkit.util;

/**
 * There is no equals here, so two vectors compare by identity, unlike Bukkit, whose Vector
 * compares components within a small epsilon.
 */
public class Vector implements Cloneable {
	protected double x;
	protected double y;
	protected double z;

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

	public Vector setX(double x) {
		this.x = x;
		return this;
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	public Vector setZ(double z) {
		this.z = z;
		return this;
	}

	/** Multiplies component by component. */
	public Vector multiply(Vector vector) {
		x *= vector.x;
		y *= vector.y;
		z *= vector.z;
		return this;
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public Vector multiply(int m) {
		return multiply((double) m);
	}

	public Vector multiply(float m) {
		return multiply((double) m);
	}

	/** Rotates by the angle, in radians, around the x axis. */
	public Vector rotateAroundX(double angle) {
		double cos = Math.cos(angle), sin = Math.sin(angle);
		double newY = cos * y - sin * z;
		z = sin * y + cos * z;
		y = newY;
		return this;
	}

	public Vector rotateAroundY(double angle) {
		double cos = Math.cos(angle), sin = Math.sin(angle);
		double newX = cos * x + sin * z;
		z = -sin * x + cos * z;
		x = newX;
		return this;
	}

	public Vector rotateAroundZ(double angle) {
		double cos = Math.cos(angle), sin = Math.sin(angle);
		double newX = cos * x - sin * y;
		y = sin * x + cos * y;
		x = newX;
		return this;
	}

	@Override
	public Vector clone() {
		try {
			return (Vector) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
