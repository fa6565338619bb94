/*
 * Scheduled task that re-sends every stored bar, so each one follows where its player looks.
 */
package it.Alrorex.eu;

import org.bukkit.scheduler.BukkitRunnable;

public class Updater extends BukkitRunnable {

	private Bossbar bossbar;

	public Updater(Bossbar bossbar) {
		this.bossbar = bossbar;
	}

	@Override
	public void run() {
		for (Main b : bossbar.bars.values()) {
			b.update();
		}
	}

}
