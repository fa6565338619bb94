-- The table Database writes: a row for each join, the player's name and 1.
CREATE TABLE IF NOT EXISTS `jointest` (
	`Player` VARCHAR(16) NOT NULL,
	`JoinPlayer` INT NOT NULL
);
