/*
 * Wraps an ea object behind accessors for location, rotation, riding, damage and fire. getRide
 * maps the ridden object back onto the wrappers kept in Server's lists.
 */
package unnamed;

public class Entity {

	private ea ent;

	public Entity(ea e) {
		ent = e;
	}

	public ea getEntity() {
		return ent;
	}

	public Location getLocation() {
		return new Location(ent.p, ent.q, ent.r);
	}

	public void setLocation(Location loc) {
		ent.c(loc.getX(), loc.getY(), loc.getZ(), 0, 0);
	}
	
	public void setLocation(Location loc, float rotation, float pitch) {
		ent.c(loc.getX(), loc.getY(), loc.getZ(), rotation, pitch);
	}

	public void Kill() {
		ent.l();
	}

	public float getRotation() {
		float x = ent.v;
		// Brings the angle into [0, 360): 725 becomes 5 and -30 becomes 330.
		while (x >= 360) {
			x -= 360;
		}
		while (x < 0) {
			x += 360;
		}
		return x;
	}

	public float getPitch() {
		return ent.w;
	}
	
	public void setLookAt(float rot, float pit) {
		ent.c(ent.m, ent.n, ent.o, rot, pit);
	}

	public void setRotation(float rot) {
		// Pitch is set to 0 here, and setPitch sets rotation to 0, so each setter resets the other
		// angle.
		setLookAt(rot, 0);
	}

	public void setPitch(float pit) {
		setLookAt(0, pit);
	}

	public void rideOn(Entity other) {
		ent.e(other.getEntity());
	}

	public void rideOn(Player p) {
		ent.e(p.getPlayerObject());
	}

	public boolean onGround() {
		return ent.A;
	}

	public boolean inWater() {
		return ent.r();
	}

	public boolean inLava() {
		return ent.t();
	}

	public int getUniqueId() {
		return ent.g;
	}

	public Object getRide() {
		// Matches the ridden object against Server.minecarts, Server.boats or Server.mobs by the
		// same field g that getUniqueId returns, or looks up a player by name. Returns null when
		// no wrapper matches.
		if (ent.k == null) {
			return null;
		} else {

			if (ent.k instanceof jo) {
				for (Minecart m : Server.minecarts) {
					if (m.getMinecart().g == ent.k.g) {
						return m;
					}
				}
			} else if (ent.k instanceof fm) {
				for (Boat b : Server.boats) {
					if (b.getBoat().g == ent.k.g) {
						return b;
					}
				}
			} else if (ent.k instanceof et) {
				return Server.getPlayer(((et) ent.k).at);
			} else if (ent.k instanceof ka) {
				for (Mob m : Server.mobs) {
					if (m.getMob().g == ent.k.g) {
						return m;
					}
				}
			}

			return null;
		}
	}

	public void damage(int dam) {
		ent.a(null, dam);
	}

	public Player getPlayer() {
		if (ent instanceof et) {
			return Server.getPlayer(((et) ent).at);
		}
		return null;
	}

	public void ignite(int sec) {
		// Stored as sec times 20, so 3 gives 60.
		ent.Z = sec * 20;
	}
}
