package me.isaac.creeds.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;

/**
 * Names a player's arrow, unseen, with the shooter's UUID, which AttackTeammate matches against the creed members.
 */
public class ShootArrow implements Listener {

	@EventHandler
	public void onShoot(EntityShootBowEvent e) {
		if (!(e.getEntity() instanceof Player))
			return;
		e.getProjectile().setCustomName(e.getEntity().getUniqueId().toString());
		e.getProjectile().setCustomNameVisible(false);
	}
}
