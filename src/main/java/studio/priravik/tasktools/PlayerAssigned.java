package studio.priravik.tasktools;

import org.bukkit.entity.Player;

/**
 * TaskHandler calls setPlayer with the player a runnable was started for.
 */
public interface PlayerAssigned {
	
	/**
	 * <p>Makes this element put in relationship with a player.</p>
	 * 
	 * @param player the player to store.
	 */
	public void setPlayer(Player player);
	
	/**
	 * <p>Obtains the player associated with this object.</p>
	 * 
	 * @return the stored player.
	 */
	public Player getPlayer();
}
